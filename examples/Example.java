import com.evbetia.auth.domain.exception.AuthException;
import com.evbetia.auth.domain.repository.InMemoryUserRepository;
import com.evbetia.auth.domain.security.BCryptPasswordEncoder;
import com.evbetia.auth.domain.security.UuidTokenService;
import com.evbetia.auth.domain.service.AuthManager;
import com.evbetia.auth.domain.service.AuthManagerImpl;

/**
 * Registers a user, logs in and authenticates the token. Arguments: username, password to
 * register with, password to log in with.
 */
public class Example {
    public static void main(String[] args) {
        AuthManager auth = new AuthManagerImpl(
                new InMemoryUserRepository(), new BCryptPasswordEncoder(), new UuidTokenService());
        try {
            // Fewer than three arguments throws ArrayIndexOutOfBoundsException, which the
            // AuthException handler below does not catch.
            auth.register(args[0], args[1]);
            String token = auth.login(args[0], args[2]);
            System.out.println("token: " + token);
            // orElseThrow raises NoSuchElementException if the new token is not recognised, and
            // that also escapes the catch.
            System.out.println("user: " + auth.authenticate(token).orElseThrow().getUsername());
        } catch (AuthException e) {
            System.out.println(e.getMessage());
        }
    }
}
