/*
 * Plain holder of three public, mutable texts, kept in the order given to the constructor.
 */
package app.data;

/** Three texts of one row, such as an idiom category's id, name and idiom count. */
public final class TextTriple {
    public String first;
    public String second;
    public String third;

    public TextTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
