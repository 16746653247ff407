// Stand-in for Firebase's component container: hands a component factory the components it depends on.
package d6;

import java.util.Map;

public final class r_2 {

  private final Map<Class<?>, Object> components;

  public r_2(Map<Class<?>, Object> components) {
    this.components = components;
  }

  public <T> T b(Class<T> type) {
    return type.cast(components.get(type));
  }
}
