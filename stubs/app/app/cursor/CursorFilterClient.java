// Stand-in for the cursor filter's client interface of the cursor adapter library, which is not on this build's class path.
package app.cursor;

public interface CursorFilterClient {
}
