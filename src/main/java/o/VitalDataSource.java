/*
 * Abstract source whose subclasses each define how a vital reading is created.
 */
package o;

abstract class VitalDataSource
{
    abstract VitalReading createReading();
}
