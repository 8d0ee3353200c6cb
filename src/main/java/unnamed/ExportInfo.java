package unnamed;

/** What the training export dialog asks for: the PDF's title, team, coach, location, date and logo (a content URI). */
public final class ExportInfo {
    public String name;
    public String team;
    public String coach;
    public String location;
    public String date;
    public String logo;
}
