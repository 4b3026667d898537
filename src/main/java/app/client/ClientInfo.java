package app.client;

/**
 * Identity of this client (app/common/AppInfo): sent with every API request as client_id, client_version and
 * client_product.
 */
public interface ClientInfo {
    String getChannel();

    String getId();

    String getVersion();

    default String getProduct() {
        return getChannel();
    }
}
