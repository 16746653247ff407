/*
 * A plain holder of four strings set once by the constructor. Serializable needs every field's
 * type to be serializable too, which holds here because all four are String.
 */
package model;

import java.io.Serializable;

/** An idiom row; serializable because the whole list travels to DetailActivity in an intent. */
public class IdiomItem implements Serializable {
    public String id;
    public String title;
    public String description;
    public String example;

    public IdiomItem(String id, String title, String description, String example) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.example = example;
    }
}
