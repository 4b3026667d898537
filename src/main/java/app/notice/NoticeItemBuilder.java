/*
 * Builder type returned by NoticeItemModel's chainable setters. It declares no members.
 */
package app.notice;

public interface NoticeItemBuilder {

}
