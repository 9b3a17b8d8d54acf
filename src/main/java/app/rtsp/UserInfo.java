package app.rtsp;

/** The user name and password taken from the user info part of an RTSP URI. */
public final class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
