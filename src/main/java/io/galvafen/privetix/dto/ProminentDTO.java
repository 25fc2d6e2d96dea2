/*
 * Holds the rankings menu reply, which is the base reply frame plus a data block with four groups
 * of rankings. HttpModule caches it as JSON through Gson, which reads and writes fields by name,
 * so renaming a field changes the cached form.
 */
package io.galvafen.privetix.dto;

import io.galvafen.privetix.entity.AmusementInfo;
import io.galvafen.privetix.entity.BaseEntity;
import io.galvafen.privetix.entity.HrInfo;
import io.galvafen.privetix.entity.ShouyouVideoInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The rankings menu: people, mobile-game, PC-game and entertainment rankings. Serializable, as it
 * travels to ProminentDetailsActivity in an intent.
 */
public class ProminentDTO extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data must be Serializable too, since the whole object is serialized with its nested members
     * and one that is not Serializable would make writing fail.
     */
    public static class Data implements Serializable {
        /**
         * hr, shouyou, pcgame and amusement are the people, mobile-game, PC-game and entertainment
         * rankings. Any of them is null when the reply lacks that key.
         */
        private List<HrInfo> hr;
        private ShouyouVideoInfo shouyou;
        private List<ShouyouVideoInfo.OtherInfo> pcgame;
        private AmusementInfo amusement;

        public List<HrInfo> getHr() {
            return hr;
        }

        public ShouyouVideoInfo getShouyou() {
            return shouyou;
        }

        public List<ShouyouVideoInfo.OtherInfo> getPcgame() {
            return pcgame;
        }

        public AmusementInfo getAmusement() {
            return amusement;
        }
    }
}
