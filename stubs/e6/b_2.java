// Stand-in for Firebase's event handler: told when the data-collection setting changes.
package e6;

public interface b_2 {
  void a();
}
