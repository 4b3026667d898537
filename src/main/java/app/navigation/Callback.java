/*
 * Generic one-method sink: accept takes a single value of type T and returns nothing.
 */
package app.navigation;

public interface Callback<T> {
    void accept(T obj);
}
