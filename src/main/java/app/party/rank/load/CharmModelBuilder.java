/*
 * Defines the chained setters for building a charm list row. Each setter returns the builder so
 * that calls can be chained, and setIds accepts any number of numeric ids.
 */
package app.party.rank.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CharmModelBuilder {
    CharmModelBuilder setIds(Number... ids);

    CharmModelBuilder setAvatarUrl(String url);

    CharmModelBuilder setNickname(String nickname);

    CharmModelBuilder setOnClickAction(Function0<Unit> block);

    CharmModelBuilder setRank(int rank);

    CharmModelBuilder setMale(boolean isMale);

    CharmModelBuilder setAge(int age);

    CharmModelBuilder setCharm(int charm);
}
