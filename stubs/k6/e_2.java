// Stand-in for Firebase's user-agent publisher: the client string sent with registration requests.
package k6;

public interface e_2 {
  String a();
}
