// Google Mobile Ads stand-in: AdListener; e() is told when the ad has closed.
package c.d.b.b.a;

public abstract class c_2 {
    public void e() {
    }
}
