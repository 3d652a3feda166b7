/*
 * Tests AuthManagerImpl wired to the in-memory repository, the BCrypt encoder and the UUID token
 * service, covering registration, login and token authentication. JUnit creates a new test
 * instance per method, so each test starts with an empty repository and no issued tokens.
 */
package com.evbetia.auth.domain.service;

import com.evbetia.auth.domain.exception.InvalidCredentialsException;
import com.evbetia.auth.domain.exception.UserAlreadyExistsException;
import com.evbetia.auth.domain.model.User;
import com.evbetia.auth.domain.repository.InMemoryUserRepository;
import com.evbetia.auth.domain.security.BCryptPasswordEncoder;
import com.evbetia.auth.domain.security.UuidTokenService;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AuthManagerImplTest {
    /**
     * Held as a field so a test can read the stored user directly and check its hash.
     */
    private final InMemoryUserRepository repo = new InMemoryUserRepository();
    private final AuthManager auth =
            new AuthManagerImpl(repo, new BCryptPasswordEncoder(), new UuidTokenService());

    @Test
    void registerStoresOnlyAHashAndRefusesATakenName() throws Exception {
        auth.register("alice", "s3cret");
        assertNotEquals("s3cret", repo.findByUsername("alice").orElseThrow().getPasswordHash());
        assertThrows(UserAlreadyExistsException.class, () -> auth.register("alice", "other"));

        Callable<User> registerBob = () -> auth.register("bob", "s3cret");
        ExecutorService pool = Executors.newFixedThreadPool(2);
        int refused = 0;
        // invokeAll starts both identical registrations together and waits for both to finish, so
        // the loop sees two completed results.
        for (Future<User> result : pool.invokeAll(List.of(registerBob, registerBob))) {
            try {
                // A task's exception comes back wrapped in ExecutionException, which is why the
                // cause is checked.
                result.get();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof UserAlreadyExistsException);
                refused++;
            }
        }
        pool.shutdown();
        // Exactly one of the two racing registrations must be refused, so the check for a taken
        // name and the store must act as one step.
        assertEquals(1, refused);
    }

    @Test
    void loginGivesATokenOnlyForTheRightPassword() throws Exception {
        auth.register("alice", "s3cret");
        assertTrue(auth.authenticate(auth.login("alice", "s3cret")).isPresent());
        String wrongPassword = assertThrows(InvalidCredentialsException.class,
                () -> auth.login("alice", "wrong")).getMessage();
        String unknownName = assertThrows(InvalidCredentialsException.class,
                () -> auth.login("bob", "s3cret")).getMessage();
        // A wrong password and an unknown name must give the same message, so a caller cannot tell
        // which names exist.
        assertEquals(wrongPassword, unknownName);
        assertThrows(InvalidCredentialsException.class, () -> auth.login(null, "x"));
    }

    @Test
    void authenticateGivesBackTheUserOfAnIssuedTokenOnly() throws Exception {
        auth.register("alice", "s3cret");
        String token = auth.login("alice", "s3cret");
        assertEquals("alice", auth.authenticate(token).orElseThrow().getUsername());
        assertTrue(auth.authenticate("never-issued").isEmpty());
        // Unknown and null tokens give an empty result rather than an exception.
        assertTrue(auth.authenticate(null).isEmpty());
    }
}
