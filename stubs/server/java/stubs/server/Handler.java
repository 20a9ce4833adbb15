// Stand-in for the school's server: one endpoint's code; returns Z.ok/Z.fail, Raw.ok/Raw.fail or Bytes.
package stubs.server;

public interface Handler {
    Object handle(Req r) throws Exception;
}
