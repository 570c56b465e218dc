/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renteren.ultimatevvideoosmaker;

class MyApplication_POO_ComponentTreeDeps {
}
