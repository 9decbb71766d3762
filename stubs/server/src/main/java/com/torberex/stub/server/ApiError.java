/*
 * Stands in for the app's backend (which cannot be had here): a failed call. It is answered with
 * its HTTP status and the body {"code": ..., "message": ...}, the shape that the app's
 * com.torberex.data.TorberexException decodes from an error body.
 */
package com.torberex.stub.server;

final class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, 400, message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, 401, "Sign-in required");
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, 403, message);
    }

    static ApiError notFound() {
        return new ApiError(404, 404, "Not found");
    }
}
