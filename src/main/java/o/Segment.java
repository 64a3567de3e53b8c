/*
 * Declares a size, start and end characters, moving count items between positions, and comparing
 * two entries.
 */
package o;

public interface Segment {
    int size();

    char start();

    char end();

    void move(Position from, Position to, int count);

    int compare(Entry first, Entry second);
}
