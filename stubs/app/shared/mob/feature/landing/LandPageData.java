/* Stand-in for the ad SDK's landing-page data (the SDK talks to outside servers and is not used): parsed from the "land_page_extra" JSON. */
package app.shared.mob.feature.landing;

public class LandPageData {
    private String url;

    public String getUrl() {
        return url;
    }
}
