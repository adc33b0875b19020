package unnamed;

/**
 * A file found in the app's download folder: its name and absolute path.
 */
public class FileItem {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
