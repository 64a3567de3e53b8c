/*
 * Exposes one shared instance of a RenderValues subtype that adds nothing of its own; the private
 * constructor prevents other instances.
 */
package com.prirero.android.utils;

public class DoNotRenderValues extends RenderValues {
	public static DoNotRenderValues INSTANCE = new DoNotRenderValues();

	private DoNotRenderValues() { }
}
