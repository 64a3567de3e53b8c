/*
 * Holds an immutable set of optional integers and drawables for appearance settings, filled in
 * through a mutable Builder. Callers set any subset of the Builder's properties and pass it to the
 * public constructor, which copies each one into the matching read-only property; properties left
 * unset stay null.
 */
package app

import android.graphics.drawable.Drawable

class AppearanceConfig private constructor(val intWrite:Int?, val intRemote:Int?, val intAudio:Int?,
                                  val intRead:Int?, val intIcon:Int?, val drawableItem:Drawable?,
                                  val drawableBase:Drawable?, val drawableCustom:Drawable?,
                                  val drawableApi21:Drawable?, val drawableApi26:Drawable?,
                                  val drawableMedia:Drawable?, val drawableDescription:Drawable?,
                                  val drawableRating:Drawable?, val drawableMetadata:Drawable?,
                                  val drawableSearch:Drawable?) {
    /**
     * Reads every Builder property once, at construction, so reassigning a Builder property
     * afterwards does not affect an instance already built.
     */
    constructor(builder: Builder) : this(builder.intWrite, builder.intRemote, builder.intAudio,
        builder.intRead, builder.intIcon, builder.drawableItem, builder.drawableBase,
        builder.drawableCustom, builder.drawableApi21, builder.drawableApi26,
        builder.drawableMedia, builder.drawableDescription, builder.drawableRating,
        builder.drawableMetadata, builder.drawableSearch)
    /**
     * Every property starts null, so passing an untouched Builder yields a config whose fifteen
     * properties are all null.
     */
    class Builder{
        var intWrite:Int? = null
        var intRemote:Int? = null
        var intAudio:Int? = null
        var intRead:Int? = null
        var intIcon:Int? = null
        var drawableItem:Drawable? = null
        var drawableBase:Drawable? = null
        var drawableCustom:Drawable? = null
        var drawableApi21:Drawable? = null
        var drawableApi26:Drawable? = null
        var drawableMedia:Drawable? = null
        var drawableDescription:Drawable? = null
        var drawableRating:Drawable? = null
        var drawableMetadata:Drawable? = null
        var drawableSearch:Drawable? = null
    }
}
