/*
 * Supplies the reader and writer used for a connection's streams. The default factory builds a
 * RequestWriter and a ResponseReader.
 */
package app.im.client;

import app.im.client2.RequestWriter;
import app.im.client.impl.ResponseReader;

public interface ConnectionFactory {
    DefaultConnectionFactory DEFAULT = DefaultConnectionFactory.INSTANCE;

    Connection.Reader getReaderFactory();

    Connection.Writer getWriterFactory();

    final class DefaultConnectionFactory implements ConnectionFactory {
        public static final DefaultConnectionFactory INSTANCE = new DefaultConnectionFactory();

        @Override
        public Connection.Writer getWriterFactory() {
            // Builds a new object on every call, for both the writer and the reader, so a caller
            // that needs one shared instance must keep what it gets.
            return new RequestWriter();
        }

        @Override
        public Connection.Reader getReaderFactory() {
            return new ResponseReader();
        }
    }
}
