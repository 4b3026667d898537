/*
 * Base class for request and response packets: it holds the request id and the numeric wire type
 * code, and turns that code into a PackageType enum only when first asked.
 */
package app.im.request;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import pb.Default;

public class Packet {

	public final long requestId;
	public final int typeCode;
	/**
	 * Resolved from typeCode on first access.
	 */
	@NotNull
	private final Lazy type = kotlin.LazyKt.lazy(new TypeSupplier());

	public Packet(long requestId, int typeCode) {
		this.requestId = requestId;
		this.typeCode = typeCode;
	}

	@NotNull
	public final String getTypeName() {
		return getType().name();
	}

	@NotNull
	public final Default.PackageType getType() {
		return (Default.PackageType) type.getValue();
	}

	private final class TypeSupplier extends Lambda<Default.PackageType> implements Function0<Default.PackageType> {

		TypeSupplier() {
			super(0);
		}

		/**
		 * The inner class reads the enclosing packet's typeCode. The constructor has set it before
		 * any getType call, because the lazy only runs this on first access.
		 */
		@Override
		public Default.PackageType invoke() {
			// forNumber maps a wire number to its enum constant.
			return Default.PackageType.forNumber(typeCode);
		}
	}
}
