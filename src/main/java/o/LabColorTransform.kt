/*
 * Converts colors into a cube-root space, LabColor, and back again. The forward path converts the
 * color to RGB, mixes the channels through forwardMatrix and takes cube roots. The reverse path
 * cubes the values, mixes them through inverseMatrix, clamps, packs in RGB and converts to the
 * source color space. transformFor returns the same mapping for every input value.
 */
package o

import kotlin.math.pow

/**
 * The input argument is ignored.
 */
fun transformFor(input: ColorConverter.Value): (ColorSource) -> ColorMapping<ColorConverter, LabColor> = labTransform

private val forwardMatrix = floatArrayOf(
        0.80405736f, 0.026893456f, 0.04586542f,
        0.3188387f, 0.9319606f, 0.26299807f,
        -0.11419419f, 0.05105356f, 0.83999807f
)

private val inverseMatrix = floatArrayOf(
        1.2485008f, -0.032856926f, -0.057883114f,
        -0.48331892f, 1.1044513f, -0.3194066f,
        0.19910365f, -0.07159331f, 1.202023f
)

// Column-wise product: the matrix is stored as three rows of three values.
private fun multiplyRow(
        row: Int,
        l: Float, a: Float, b: Float,
        matrix: FloatArray
): Float {
    // Row 0 with l=a=b=1 gives 0.80405736 + 0.3188387 − 0.11419419 = 1.00870187.
    return matrix[row] * l +
            matrix[row + 3] * a +
            matrix[row + 6] * b
}

// Converts a color to a LabColor (cube roots after the forward matrix) and back (cubes, inverse matrix,
// clamped and converted to the requested color space).
private val labTransform: (ColorSource) -> ColorMapping<ColorConverter, LabColor> = { sourceColorSpace: ColorSource ->
    colorMappingOf(
        { input: ColorConverter ->
            val converted = input.convert(ColorSpaces.RGB);
            val r = converted.red
            val g = converted.green
            val b = converted.blue
            // Each cube root is taken on one mixed channel, so the channels of x, y and z come
            // from the same r, g, b.
            val x = multiplyRow(0, r, g, b, forwardMatrix).pow(1.0f / 3.0f)
            val y = multiplyRow(1, r, g, b, forwardMatrix).pow(1.0f / 3.0f)
            val z = multiplyRow(2, r, g, b, forwardMatrix).pow(1.0f / 3.0f)
            LabColor(input.alpha, x, y, z)
        },
        { lab: LabColor ->
            val lPow = lab.l.pow(3.0f);
            val aPow = lab.a.pow(3.0f);
            val bPow = lab.b.pow(3.0f);

            val rC = multiplyRow(0, lPow, aPow, bPow, inverseMatrix);
            val gC = multiplyRow(1, lPow, aPow, bPow, inverseMatrix);
            val bC = multiplyRow(2, lPow, aPow, bPow, inverseMatrix);

            val alphaC = lab.alpha.coerceIn(0.0f, 1.0f)
            // Channels are clamped to [-2, 2] and alpha to [0, 1], so out-of-range values still
            // pack.
            val rCC = rC.coerceIn(-2.0f, 2.0f)
            val gCC = gC.coerceIn(-2.0f, 2.0f)
            val bCC = bC.coerceIn(-2.0f, 2.0f)
            // The result is built in RGB and then converted to the color space given to the outer
            // lambda.
            packColor(
                    rCC, gCC, bCC, alphaC,
                    ColorSpaces.RGB
            ).convert(sourceColorSpace)
        }
    )
}
