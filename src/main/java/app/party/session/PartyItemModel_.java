package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The model class the party list builds its rows with (the name Epoxy's processor gives PartyItemModel's model):
 * the chained setters of every field PartyItemModel binds.
 */
public class PartyItemModel_ extends PartyItemModelGenerated {
    @Override
    public PartyItemModel_ id(long id) {
        super.id(id);
        return this;
    }

    public PartyItemModel_ name(String name) {
        setName(name);
        return this;
    }

    public PartyItemModel_ memberCount(String memberCount) {
        setMemberCount(memberCount);
        return this;
    }

    public PartyItemModel_ fulled(boolean fulled) {
        onMutation();
        this.fulled = fulled;
        return this;
    }

    public PartyItemModel_ descStr(String descStr) {
        onMutation();
        this.descStr = descStr;
        return this;
    }

    public PartyItemModel_ iconUrl(String iconUrl) {
        onMutation();
        this.iconUrl = iconUrl;
        return this;
    }

    public PartyItemModel_ onClick(Function0<Unit> onClick) {
        onMutation();
        this.onClick = onClick;
        return this;
    }
}
