// Stand-in for Google's OAuth 2.0 token endpoints on this machine: answers the application-default
// credentials' token request (grant_type=refresh_token, from an authorized_user credentials file whose
// token_uri points here) and the token exchange that downscopes one of its tokens, with new random tokens
// and their expiry; refuses an exchange whose credential access boundary is missing or malformed. It
// checks no client secret. Usage: node oauth.js PORT
const http = require('http');
const crypto = require('crypto');

const issued = new Set();
const token = (extra) => {
  const value = `ya29.${crypto.randomBytes(24).toString('base64url')}`;
  issued.add(value);
  return [200, { access_token: value, token_type: 'Bearer', expires_in: 3599, ...extra }];
};
const refuse = (description) => [400, { error: 'invalid_request', error_description: description }];

function boundaryError(options) {
  let rules;
  try {
    rules = JSON.parse(options || 'null').accessBoundary.accessBoundaryRules;
  } catch (e) {
    return 'options must hold an accessBoundary';
  }
  const valid = (rule) => /^\/\/storage\.googleapis\.com\/projects\/_\/buckets\/[^/]+$/.test(rule.availableResource)
    && Array.isArray(rule.availablePermissions) && rule.availablePermissions.length > 0
    && rule.availablePermissions.every((p) => /^inRole:roles\/storage\.\w+$/.test(p))
    && (rule.availabilityCondition === undefined || typeof rule.availabilityCondition.expression === 'string');
  return Array.isArray(rules) && rules.length > 0 && rules.every(valid) ? null : 'malformed accessBoundaryRules';
}

function answer(params) {
  switch (params.get('grant_type')) {
    case 'refresh_token':
      return params.get('refresh_token') ? token({}) : refuse('refresh_token is required');
    case 'urn:ietf:params:oauth:grant-type:token-exchange': {
      if (!issued.has(params.get('subject_token'))) {
        return [401, { error: 'invalid_grant', error_description: 'unknown subject_token' }];
      }
      const problem = boundaryError(params.get('options'));
      return problem ? refuse(problem) : token({ issued_token_type: 'urn:ietf:params:oauth:token-type:access_token' });
    }
    default:
      return [400, { error: 'unsupported_grant_type' }];
  }
}

http.createServer((request, response) => {
  let body = '';
  request.on('data', (chunk) => { body += chunk; });
  request.on('end', () => {
    const [status, value] = answer(new URLSearchParams(body));
    response.writeHead(status, { 'Content-Type': 'application/json' });
    response.end(JSON.stringify(value));
  });
}).listen(Number(process.argv[2] || 4444), 'localhost');
