/*
 * Collects process fields and builds a ProcessInfo only when all four are set.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    public byte initFlags;

    public final ProcessInfo build() {
        // Bits 1, 2 and 4 of initFlags mark pid, importance and defaultProcess as set, and 7 means
        // all three. For example, flags 5 with no name throws "Missing required properties:
        // processName importance".
        if (this.initFlags == 7 && this.processName != null) {
            return new ProcessInfo(this.processName, this.pid, this.importance, this.defaultProcess);
        }
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initFlags & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initFlags & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initFlags & 4) == 0) {
            sb.append(" defaultProcess");
        }
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
