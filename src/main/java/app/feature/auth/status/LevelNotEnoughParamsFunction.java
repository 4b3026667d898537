package app.feature.auth.status;

import app.party.model.ConfigHolder;
import app.party.model.ConfigCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.AclFuncAvailableLevelInfo;

import java.util.Map;

/**
 * Fills an event parameter map with the unlock level for funcId and with funcId itself.
 */
public final class LevelNotEnoughParamsFunction extends Lambda implements Function1 {
    
    public final int funcId;
    
    @Override
    public Object invoke(final Object o) {
        final Map map = (Map)o;
        final int funcId = this.funcId;
        // level required to unlock the function, 0 when unknown
        int level = 0;
        final AclFuncAvailableLevelInfo aclFuncAvailableLevelInfo = ConfigHolder.Default.aclFuncAvailableLevelInfo;
        // unlock_level stays 0 when no level config has been cached yet, or when funcId is outside
        // 17 to 24.
        if (aclFuncAvailableLevelInfo != null) {
            switch (funcId) {
                case 17: {
                    level = aclFuncAvailableLevelInfo.func17Level;
                    break;
                }
                case 18: {
                    level = aclFuncAvailableLevelInfo.func18Level;
                    break;
                }
                case 19: {
                    level = aclFuncAvailableLevelInfo.func19Level;
                    break;
                }
                case 20: {
                    level = aclFuncAvailableLevelInfo.func20Level;
                    break;
                }
                case 21: {
                    level = aclFuncAvailableLevelInfo.func21Level;
                    break;
                }
                case 22: {
                    level = aclFuncAvailableLevelInfo.func22Level;
                    break;
                }
                case 23: {
                    level = aclFuncAvailableLevelInfo.func23Level;
                    break;
                }
                case 24: {
                    level = aclFuncAvailableLevelInfo.func24Level;
                    break;
                }
            }
        }
        // Both keys are always written. Map.put replaces any earlier value under the same key.
        map.put("unlock_level", level);
        map.put("unlock_func_name", this.funcId);
        return Unit.INSTANCE;
    }

    public LevelNotEnoughParamsFunction(final int funcId) {
        super(1);
        this.funcId = funcId;
    }
}
