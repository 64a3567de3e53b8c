// Stand-in for the decoder input that app/DrawableDecoder.kt's factory takes (Coil's source result,
// renamed; not extendable in the served Coil).
package app

interface DecoderInput
