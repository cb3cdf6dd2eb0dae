package com.hp.hpl.sparta;

/**
 * Token type passed to the package-private constructor of BooleanStack.
 */
class PrivateConstructorMarker {
}
