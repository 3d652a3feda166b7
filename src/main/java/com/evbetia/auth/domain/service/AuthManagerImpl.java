/*
 * Coordinates three injected collaborators. register checks the repository for the username,
 * hashes the password and saves a new user. login looks the user up, verifies the password against
 * the stored hash, and only then issues a token. authenticate passes the token straight to the
 * token service, so its result depends entirely on that implementation.
 */
package com.evbetia.auth.domain.service;

import com.evbetia.auth.domain.exception.InvalidCredentialsException;
import com.evbetia.auth.domain.exception.UserAlreadyExistsException;
import com.evbetia.auth.domain.model.User;
import com.evbetia.auth.domain.repository.UserRepository;
import com.evbetia.auth.domain.security.PasswordEncoder;
import com.evbetia.auth.domain.security.TokenService;

import java.util.Optional;

/**
 * Default implementation of {@link AuthManager} backed by a repository, password encoder and token service.
 */
public class AuthManagerImpl implements AuthManager {
    private final UserRepository userRepo;
    private final PasswordEncoder passwordEncoder;
    private final TokenService tokenService;

    public AuthManagerImpl(UserRepository userRepo, PasswordEncoder passwordEncoder, TokenService tokenService) {
        this.userRepo = userRepo;
        this.passwordEncoder = passwordEncoder;
        this.tokenService = tokenService;
    }

    /**
     * synchronized makes the exists-check and the save one step among register calls on this
     * instance, so two concurrent registrations of one name cannot both pass.
     */
    @Override
    public synchronized User register(String username, String password) throws UserAlreadyExistsException {
        if (userRepo.findByUsername(username).isPresent()) {
            throw new UserAlreadyExistsException(username);
        }
        String passwordHash = passwordEncoder.hash(password);
        User user = new User(username, passwordHash);
        userRepo.save(user);
        return user;
    }

    @Override
    public String login(String username, String password) throws InvalidCredentialsException {
        // An unknown username and a wrong password throw the same exception, so callers get one
        // response for both.
        User user = userRepo.findByUsername(username)
                .orElseThrow(InvalidCredentialsException::new);
        if (!passwordEncoder.verify(password, user.getPasswordHash())) {
            throw new InvalidCredentialsException();
        }
        return tokenService.createToken(user);
    }

    @Override
    public Optional<User> authenticate(String token) {
        return tokenService.validateToken(token);
    }
}
