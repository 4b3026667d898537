package app.im.request;

/**
 * Set per DataRequest; bit 0x80 of the defaults mask forces Request.
 */
public enum RequestType {
	Flow,
	Request
}
