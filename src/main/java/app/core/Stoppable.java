/*
 * Contract for a component that can be stopped and asked whether it has stopped.
 */
package app.core;

public interface Stoppable {
  void stop();

  boolean isStopped();
}
