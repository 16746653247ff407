// Stand-in for Firebase's event subscriber: takes the handlers of the data-collection setting's changes.
package e6;

public interface d_2 {
  void a(b_2 handler);
}
