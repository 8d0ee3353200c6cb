package unnamed;

/** Posted when a folder was added, renamed or deleted; folder lists reload. */
public class FolderChangeEvent {
}
