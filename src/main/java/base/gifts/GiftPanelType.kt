/*
 * Lets base.gifts code name core.base.data.stats.SourceType as GiftPanelType.
 */
package base.gifts

typealias GiftPanelType = core.base.data.stats.SourceType
