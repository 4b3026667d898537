/*
 * Records what a local write did to a row, keyed by the row's primary id. Ignore, Insert and
 * Update each carry that id and compare by both kind and id. A receiver can branch on the subclass
 * to tell a new row from an updated or skipped one, and can read the id through getPrimaryId in
 * every case.
 */
package app.db.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LocalChange {
    public final long primaryId;

    /**
     * The marker argument is never read, and each subclass passes null for it.
     */
    public LocalChange(long primaryId, DefaultConstructorMarker defaultConstructorMarker) {
        this.primaryId = primaryId;
    }

    public long getPrimaryId() {
        return this.primaryId;
    }

    public static final class Ignore extends LocalChange {
        /**
         * Each subclass keeps its own copy of the id alongside the base field. Both get the same
         * value, and getPrimaryId returns this copy.
         */
        public final long primaryId;

        public Ignore(long primaryId) {
            super(primaryId, null);
            this.primaryId = primaryId;
        }

        public long getPrimaryId() {
            return this.primaryId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The kind is part of equality: Ignore(5) equals Ignore(5) but not Insert(5) or
            // Update(5), even though all three have the same hash code.
            return (obj instanceof Ignore) && this.primaryId == ((Ignore) obj).primaryId;
        }

        public int hashCode() {
            return Long.hashCode(this.primaryId);
        }

        public String toString() {
            return new StringBuilder("Ignore(primaryId=").append(this.primaryId).append(")").toString();
        }
    }

    public static final class Insert extends LocalChange {
        public final long primaryId;

        public Insert(long primaryId) {
            super(primaryId, null);
            this.primaryId = primaryId;
        }

        public long getPrimaryId() {
            return this.primaryId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Same rule as Ignore: only another Insert with the same id is equal.
            return (obj instanceof Insert) && this.primaryId == ((Insert) obj).primaryId;
        }

        public int hashCode() {
            return Long.hashCode(this.primaryId);
        }

        public String toString() {
            return new StringBuilder("Insert(primaryId=").append(this.primaryId).append(")").toString();
        }
    }

    public static final class Update extends LocalChange {
        public final long primaryId;

        public Update(long primaryId) {
            super(primaryId, null);
            this.primaryId = primaryId;
        }

        public long getPrimaryId() {
            return this.primaryId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Update) && this.primaryId == ((Update) obj).primaryId;
        }

        public int hashCode() {
            return Long.hashCode(this.primaryId);
        }

        public String toString() {
            return new StringBuilder("Update(primaryId=").append(this.primaryId).append(")").toString();
        }
    }
}
