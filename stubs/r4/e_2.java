// Stand-in for Play services' sign-in callbacks interface (sign-in service that can't be had here).
package r4;

public interface e_2 {
    /** The sign-in result arrived (transaction 8). */
    void z(k_2 result);
}
