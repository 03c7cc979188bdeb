package org.brilaria.leblanc.weather.core.bean;

/**
 * A city: an entry of the catalogue or a saved city. Id "0" is the location city, whose point
 * comes from the device location.
 */
public class City {
    private String id;
    private String name;
    private String lng;
    private String lat;
    private long code_coun;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLng() { return lng; }
    public void setLng(String lng) { this.lng = lng; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public long getCode_coun() { return code_coun; }
    public void setCode_coun(long code_coun) { this.code_coun = code_coun; }
}
