// Stand-in for the density holder of o/HeadingStyle.java (Markwon's Dip, whose density the served
// class keeps private).
package o;

final class DensityScale {
    final float density;

    DensityScale(float density) {
        this.density = density;
    }
}
