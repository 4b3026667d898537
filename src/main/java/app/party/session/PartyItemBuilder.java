/*
 * Return type of PartyItemModelGenerated's setters. It declares no methods, so chained calls must
 * cast back.
 */
package app.party.session;

public interface PartyItemBuilder {
}
