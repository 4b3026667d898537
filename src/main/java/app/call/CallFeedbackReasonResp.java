/*
 * Holds feedback settings parsed by Gson: whether feedback is enabled ("enabled") and the reason
 * tags ("tags"). Equality and hashing cover both fields.
 */
package app.call;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CallFeedbackReasonResp {
   @SerializedName("enabled")
   public final boolean feedbackEnabled;
   @SerializedName("tags")
   public final List<String> tags = null;

   /**
    * Fields absent from the JSON keep these defaults: feedbackEnabled false and tags null.
    */
   public CallFeedbackReasonResp() {
      this.feedbackEnabled = false;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CallFeedbackReasonResp) {
            CallFeedbackReasonResp resp = (CallFeedbackReasonResp)other;
            // Tags are compared null-safely, so two instances with null tags and the same flag are
            // equal.
            if (Intrinsics.areEqual(this.tags, resp.tags) && this.feedbackEnabled == resp.feedbackEnabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      List<String> tags = this.tags;
      // Example: null tags with enabled gives 0 * 31 + 1 = 1, and with disabled gives 0.
      int result = (tags != null ? tags.hashCode() : 0) * 31;
      int enabled = this.feedbackEnabled ? 1 : 0;
      return result + (enabled != 0 ? 1 : enabled);
   }

   @Override
   public String toString() {
      return new StringBuilder("CallFeedbackReasonResp(list=").append(this.tags).append(", feedbackEnabled=").append(this.feedbackEnabled).append(")").toString();
   }
}
