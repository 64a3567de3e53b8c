/*
 * Holds seven component references in an immutable bundle whose values are copied once from a
 * mutable Builder.
 */
package model;

public final class ComponentBundle {
	public final LastFrameTimestampNs lastFrameTimestampNs;

	public final BrowserSdkVersion browserSdkVersion;

	public final ActionError error;

	public final Listeners listeners;

	public final DeviceTypeCompanion deviceTypeCompanion;

	public final Brand brand;

	public final StatusHolder statusHolder;

	/**
	 * Fields left unset on the builder stay null here, and later builder changes do not affect
	 * this instance.
	 */
	private ComponentBundle(final Builder builder) {
		lastFrameTimestampNs = builder.lastFrameTimestampNs;
		browserSdkVersion = builder.browserSdkVersion;
		error = builder.error;
		listeners = builder.listeners;
		deviceTypeCompanion = builder.deviceTypeCompanion;
		brand = builder.brand;
		statusHolder = builder.statusHolder;
	}

	public static final class Builder {
		public BrowserSdkVersion browserSdkVersion;
		LastFrameTimestampNs lastFrameTimestampNs;
		ActionError error;
		Listeners listeners;
		DeviceTypeCompanion deviceTypeCompanion;
		Brand brand;
		StatusHolder statusHolder;

		/**
		 * Package-private, so only code in package model can create a builder.
		 */
		Builder() {}

		/**
		 * Each call makes a new bundle from the builder's current values.
		 */
		public ComponentBundle build() {
			return new ComponentBundle(this);
		}
	}
}
