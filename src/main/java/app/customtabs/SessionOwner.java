package app.customtabs;

/** The party a ServiceRecord's session belongs to. */
public interface SessionOwner {
}
