/*
 * Prints fixed messages to standard output, compares two back-to-back wall-clock readings to
 * report whether time went backwards, stood still or moved forward, and raises a checked failure
 * wrapped in an unchecked one. The class holds no fields, so its methods share no state and can be
 * called in any order.
 */
package com.garrerix.android.diagnostics;

public class ClockDiagnostics {
  /**
   * Ignores args, so a null or empty array still prints the greeting.
   */
  public static void greet(String[] args) {
    System.out.println("Hello");
  }

  public static void greetFallback(String[] args) {
    System.out.println("Hello");
  }

  public void reportTimeDirection() {
    long startMillis = System.currentTimeMillis();

    // The clock is read once more and both comparisons use that same reading. A wall-clock
    // adjustment between reads can make the first test true.
    long nowMillis = System.currentTimeMillis();
    if (nowMillis < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (nowMillis == startMillis) {
      // Two reads inside the same millisecond reach this branch, so on a fast machine it is a
      // common outcome rather than a rare one.
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally: the Exception with the message "Failed" becomes the cause of the
   * RuntimeException, which needs no throws clause.
   */
  public void throwWrappedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void throwWrappedError() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  /**
   * Performs the same two-read comparison and prints one of the same three messages.
   */
  public void checkTimeDirection() {
    long startMillis = System.currentTimeMillis();

    long nowMillis = System.currentTimeMillis();
    if (nowMillis < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (nowMillis == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirectionRepeat() {
    long startMillis = System.currentTimeMillis();

    long nowMillis = System.currentTimeMillis();
    if (nowMillis < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (nowMillis == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedException() {
    try {
      throw new Exception("Failed");
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void checkTimeDirectionSecond() {
    long startMillis = System.currentTimeMillis();

    long nowMillis = System.currentTimeMillis();
    if (nowMillis < startMillis) {
      System.out.println("Time travelling, woo hoo!");
    } else if (nowMillis == startMillis) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Runs ten empty iterations and has no other effect.
   */
  public void idleLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void idleLoopFour() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
