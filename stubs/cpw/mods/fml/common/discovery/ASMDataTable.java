// Stand-in for FML 1.7.10 cpw.mods.fml.common.discovery.ASMDataTable: annotation name -> annotated classes.
package cpw.mods.fml.common.discovery;

import java.util.*;

public class ASMDataTable {
    /**
     * Only the class name is kept here; FML's ASMData also records the annotated member and the
     * annotation's values.
     */
    public static class ASMData {
        private final String className;

        ASMData(String className) { this.className = className; }
        public String getClassName() { return className; }
    }

    private final Map<String, Set<ASMData>> data = new HashMap<>();

    public void addASMData(String annotationClassName, String className) {
        data.computeIfAbsent(annotationClassName, k -> new LinkedHashSet<>()).add(new ASMData(className));
    }

    public Set<ASMData> getAll(String annotationClassName) {
        return data.getOrDefault(annotationClassName, Collections.emptySet());
    }
}
