// Stand-in for Firebase's component factory: builds a component from the container's other components.
package d6;

public interface d_2 {
  Object a(r_2 container);
}
