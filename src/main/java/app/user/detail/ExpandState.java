/*
 * Three named states with no fields or behavior of their own.
 */
package app.user.detail;

public enum ExpandState {
    EXPEND,
    COLLAPSED,
    INTERMEDIATE
}
