package com.renteren.ultimatevvideoosmaker;

/**
 * A generated entry point for injection of the application class.
 */
public interface MyApplication_POO_GeneratedInjector {
  /** Injects members for the application class. */
  void injectMyApplication_POO(MyApplication_POO application);
}
