// Stand-in for the school's server: a file answer (PDF, image, ...) sent as it is.
package stubs.server;

public record Bytes(String contentType, byte[] data) {}
