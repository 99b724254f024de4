/*
 * Empty base type for per-player state that travels with each request.
 */
package com.h5g.math.util.beans.context;

public class Context {
}
